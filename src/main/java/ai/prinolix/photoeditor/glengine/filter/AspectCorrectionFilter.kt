/*
 * Fits an image of fixed aspect dimensions inside the container it is resized to, scaling without
 * cropping. On each resize it calls the parent resize and computes four corner positions that keep
 * the image's proportions. It then writes them into a reused direct buffer and sets that buffer as
 * the position attribute of the shared shader program. The corners follow the same order as
 * flippedCubeCoords, with positive y at the first two.
 */
package ai.prinolix.photoeditor.glengine.filter

import ai.prinolix.photoeditor.glengine.input.FloatBufferAttribValue
import ai.prinolix.photoeditor.glengine.input.Matrix4UniformValue
import ai.prinolix.photoeditor.glengine.input.ShaderProgram
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.glengine.utils.CropMode

import android.opengl.Matrix

import java.nio.ByteBuffer
import java.nio.ByteOrder

internal class AspectCorrectionFilter(
        private val aspectDims: Dimensions,
        private val inputManager: ShaderProgram
) : GlFilter(inputManager, false) {

    /**
     * Fixed to CENTER_INSIDE, so resize builds the fitted quad rather than the cropped one.
     */
    private val cropMode = CropMode.CENTER_INSIDE
    private val applyOrthographic = false
    /**
     * Holds (-1, -1) until the first resize stores the container size.
     */
    private var containerDims = Dimensions(-1, -1)

    private val aspectCorrectionBuffer =
        ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer()

    override suspend fun resize(dims: Dimensions) {
        super.resize(dims)
        containerDims = dims
        val aspectCorrectedCube = computeAspectCorrectedCube(dims, aspectDims, cropMode)

        if (applyOrthographic) {
            inputManager.setInput(
                "orthographicMatrix", Matrix4UniformValue(
                    run {
                        val orthographicMatrix = FloatArray(16)
                        Matrix.orthoM(orthographicMatrix, 0, -1.0f,
                            1.0f,
                            -1.0f * containerDims.height / containerDims.width,
                            1.0f * containerDims.height / containerDims.width,
                            -1.0f, 1.0f)

                        val orthoScale =
                            containerDims.height.toFloat() / containerDims.width

                        aspectCorrectedCube[1] *= orthoScale
                        aspectCorrectedCube[3] *= orthoScale
                        aspectCorrectedCube[5] *= orthoScale
                        aspectCorrectedCube[7] *= orthoScale

                        orthographicMatrix
                    }
                )
            )
        }

        // put writes the eight floats from index 0 because the previous call rewound the buffer.
        // Without position(0), the next resize would start writing at index 8 and overflow the
        // 32-byte buffer, and the attribute would read from the end.
        aspectCorrectionBuffer.put(aspectCorrectedCube).position(0)
        inputManager.setInput(
            "position",
            FloatBufferAttribValue(aspectCorrectionBuffer)
        )
    }


    private fun computeAspectCorrectedCube(
            containerDims: Dimensions,
            aspectDims: Dimensions,
            cropMode: CropMode
    ): FloatArray {
        // Scale of the aspect dimensions relative to the container dimensions.
        val scale = minOf(
            containerDims.width / aspectDims.width.toFloat(),
            containerDims.height / aspectDims.height.toFloat()
        )
        // The min scale makes one axis fill exactly and shrinks the other. For example, take a
        // 1080x1920 container and 4000x3000 aspect dims. The scale is min(0.27, 0.64) = 0.27, so
        // the width factor is 4000*0.27/1080 = 1.0 and the height factor is 3000*0.27/1920 ≈ 0.42.
        // The quad spans the full width and about 42% of the height.
        val aspectScaleWidth = aspectDims.width * scale / containerDims.width
        val aspectScaleHeight = aspectDims.height * scale / containerDims.height

        // Compute aspect corrected cube
        return when (cropMode) {
            CropMode.CENTER_INSIDE -> {
                floatArrayOf(
                    -1.0f * aspectScaleWidth, 1.0f * aspectScaleHeight, // bottom left
                    1.0f * aspectScaleWidth, 1.0f * aspectScaleHeight,   // bottom right
                    -1.0f * aspectScaleWidth, -1.0f * aspectScaleHeight, // top left
                    1.0f * aspectScaleWidth, -1.0f * aspectScaleHeight   // top right
                )
            }
            CropMode.CENTER_CROP -> {
                floatArrayOf(
                    -1.0f / aspectScaleHeight, 1.0f / aspectScaleWidth, // bottom left
                    1.0f / aspectScaleHeight, 1.0f / aspectScaleWidth,   // bottom right
                    -1.0f / aspectScaleHeight, -1.0f / aspectScaleWidth, // top left
                    1.0f / aspectScaleHeight, -1.0f / aspectScaleWidth   // top right
                )
            }
        }
    }

}

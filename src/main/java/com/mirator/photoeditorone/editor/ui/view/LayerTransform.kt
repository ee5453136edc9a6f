/*
 * Wraps one render target, either a PhotoRenderer built from a Bitmap or a TwoStageFilter built
 * from a decoded image file, together with a scale, a translation and a rotation. Each of the four
 * transform properties has a setter that calls updateMatrix. updateMatrix composes them into a 4x4
 * OpenGL matrix; for a PhotoRenderer target it stores that matrix as the image matrix and passes
 * it to the renderer's transform filter. Both constructors must assign target before reassigning
 * the transform properties, because updateMatrix reads target.
 */
package com.mirator.photoeditorone.editor.ui.view

import ai.prinolix.background.utilities.overlayView.glview.GlViewHelpers.toFloatBuffer
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.Matrix
import java.nio.ByteBuffer

/**
 * Holds the scale, translation and rotation of a layer and applies them to its target.
 */
class LayerTransform {

    /**
     * Either the PhotoRenderer or the TwoStageFilter, fixed at construction; updateMatrix picks
     * its branch by testing this type.
     */
    val target: Any

    constructor(localUri: Any, filter: OutputFilter, renderer: PhotoRenderer = PhotoRenderer()) {

        target = renderer.also {
            // Allocated before the bitmap check, so the renderer has a matrix array even when no
            // image is loaded.
            it.imageMatrix = FloatArray(16)
            val bitmap = try {
                // Only a Bitmap yields an image; every other input leaves bitmap null, and
                // the buffer and filter setup below is skipped.
                when (localUri) {
                    is Int -> {
                        // Resource ids are not loaded here; the catch below reports it
                        throw NullPointerException()
                    }
                    is String -> {
                        // File paths are not loaded here; the catch below reports it
                        throw NullPointerException()
                    }
                    is Bitmap -> {
                        localUri
                    }
                    else -> {
                        null
                    }
                }
            }catch (ex: Exception){
                ex.printStackTrace()
                null
            }
            it.bitmap = bitmap
            if (bitmap != null) {
                it.context = UnitStrengthParams()
                it.imageHeight = bitmap.height
                it.imageWidth = bitmap.width
                // Each buffer holds eight floats, four 2D points; position(0) rewinds after put so
                // readers start at the first coordinate.
                it.textureCoordBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
                it.textureCoordBuffer.put(PhotoRenderer.cubeVertices).position(0)
                it.outputVertexBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
                it.outputVertexBuffer.put(PhotoRenderer.cubeVertices).position(0)
                it.cubeVertexBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
                it.cubeVertexBuffer.put(PhotoRenderer.textureCoords).position(0)
                it.flippedTextureCoordBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
                it.flippedTextureCoordBuffer.put(PhotoRenderer.textureCoords).position(0)
                it.outputFilter = filter
                // Starts at identity; the self-assignments after this block replace it through
                // updateMatrix.
                Matrix.setIdentityM(it.imageMatrix, 0)
            }
        }
        // Apply the initial transform to the target
        scale = scale
        // Property initializers fill the backing fields without running the setters, so these
        // self-assignments are what call updateMatrix, here with the defaults of scale 2 and no
        // translation or rotation, once target exists.
        translateX = translateX
        translateY = translateY
        rotation = rotation
    }

    /**
     * Builds a TwoStageFilter whose input filter is textured with the image decoded from the path
     * acvFile.
     */
    constructor(acvFile: String) {
        target = TwoStageFilter().also { inFilter ->
            inFilter.inputFilter = IntensityFilterB()
            // The draw reads four 2D vertices and their texture coordinates; initTextures writes
            // the fitted vertices into transformBuffer.
            inFilter.vertexBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
            inFilter.vertexBuffer.put(TwoStageFilter.VERTEX_COORDS).position(0)
            inFilter.texCoordBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
            inFilter.texCoordBuffer.put(TwoStageFilter.TEXTURE_COORDS).position(0)
            inFilter.transformBuffer = toFloatBuffer(ByteBuffer.allocateDirect(8 * Float.SIZE_BYTES))
            val bitmap = try {
                // decodeFile returns null when the file can't be decoded, and the safe call below
                // then passes null to setBitmap.
                BitmapFactory.decodeFile(acvFile, BitmapFactory.Options())
            }catch (ex: java.lang.Exception){
                ex.printStackTrace()
                null
            }
            val textureFilter = inFilter.inputFilter
            // The copy is a mutable ARGB_8888 bitmap, so the texture gets that pixel format
            // whatever config the file decoded to.
            textureFilter.setBitmap(bitmap?.copy(Bitmap.Config.ARGB_8888, true))
            inFilter.inputFilter.intensity = 0.8f
            // Intensity 0.8 is kept both in the filter's field and, through setUniformFloat, at
            // intensityLocation.
            textureFilter.setUniformFloat(0.8f, textureFilter.intensityLocation)
        }
        // Apply the initial transform to the target
        scale = scale
        translateX = translateX
        translateY = translateY
        rotation = rotation
    }

    /**
     * Default 2, so a new layer is drawn at twice its size until the scale is changed.
     */
    var scale: Float = 2f
        set(value) {
            field = value
            updateMatrix()
        }
    /** Sets [scale], which rebuilds the matrix. */
    fun updateScale(value: Float) { scale = value }

    var translateX: Float = 0.0f
        set(value) {
            field = value
            updateMatrix()
        }
    var translateY: Float = 0.0f
        set(value) {
            field = value
            updateMatrix()
        }
    var rotation = 0.0f
        set(value) {
            field = value
            updateMatrix()
        }

    /**
     * The product is scale × translate × rotate, since each android.opengl.Matrix call multiplies
     * on the right, so the translation is itself scaled: with scale 2 and translateX 0.1 the x
     * offset in the matrix is 0.2. translateY is negated before use.
     */
    fun updateMatrix() {

        if (target is PhotoRenderer){
            val matrix = FloatArray(16).apply {
                Matrix.setIdentityM(this,0)
                Matrix.scaleM(this, 0, scale, scale, 1.0f)
                Matrix.translateM(this, 0, translateX, translateY * -1.0f,0.0f)
                Matrix.rotateM(this, 0, rotation, 0.0f, 0.0f, 1.0f)
            }
            target.imageMatrix = matrix
            // When the renderer has a transform filter, the same matrix is stored there and queued
            // as a uniform update for transformMatrixLocation.
            target.transformFilter?.let {
                it.transformMatrix = matrix
                it.queueUniform(
                    UniformSetter(
                        it.transformMatrixLocation,
                        matrix,
                        0
                    )
                )
            }
        }else{
            val matrix = FloatArray(16).apply {
                Matrix.setIdentityM(this,0)
                Matrix.scaleM(this, 0, scale, scale, 1.0f)
                Matrix.translateM(this, 0, translateX, translateY * -1.0f,0.0f)
                Matrix.rotateM(this, 0, rotation, 0.0f, 0.0f, 1.0f)
            }
        }
    }

}

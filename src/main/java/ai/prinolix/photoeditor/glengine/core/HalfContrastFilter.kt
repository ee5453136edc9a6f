package ai.prinolix.photoeditor.glengine.core

import ai.prinolix.photoeditor.glengine.data.GLFilterData

/**
 * Shader of the placeholder: the image at half contrast, so it reads as "not ready yet" until the
 * render graph replaces it.
 */
internal fun getHalfContrastFilter() = GLFilterData(
    vertexShader = """
            attribute vec4 position;
            attribute vec4 inputTextureCoordinate;
            
            varying vec2 textureCoordinate;
            
            void main()
            {
                gl_Position = position;
                textureCoordinate = inputTextureCoordinate.xy;
            }
            """,
    fragmentShader = """
            varying highp vec2 textureCoordinate;
            uniform sampler2D inputImageTexture;
            
            void main()
            {
                lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);
                gl_FragColor = vec4((color.rgb - 0.5) * 0.5 + 0.5, color.a);
            }
            """,
    inputs = emptyList()
)

precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float intensity;

// Mirrors the layer horizontally while intensity is 1 (flipX set).
void main()
{
    vec2 uv = vec2(mix(textureCoordinate.x, 1.0 - textureCoordinate.x, intensity), textureCoordinate.y);
    gl_FragColor = texture2D(inputImageTexture, uv);
}

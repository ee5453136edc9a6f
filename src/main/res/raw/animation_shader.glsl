precision highp float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform float progress;
uniform int animationType;
uniform float intensity;

// Intro of a layer: as progress goes from 0 to 1 the layer grows in from the centre (type 1),
// slides in from the left (type 2) or fades in (any other type); intensity sets how far the
// effect starts from the final image.
void main()
{
    float p = clamp(progress, 0.0, 1.0);
    vec2 uv = textureCoordinate;
    float alpha = 1.0;
    if (animationType == 1) {
        float s = mix(1.0 - intensity, 1.0, p);
        uv = (uv - 0.5) / max(s, 0.001) + 0.5;
    } else if (animationType == 2) {
        uv.x = uv.x + (1.0 - p) * intensity;
    } else {
        alpha = mix(1.0 - intensity, 1.0, p) * p;
    }
    if (uv.x < 0.0 || uv.x > 1.0 || uv.y < 0.0 || uv.y > 1.0) {
        gl_FragColor = vec4(0.0);
    } else {
        gl_FragColor = texture2D(inputImageTexture, uv) * alpha;
    }
}

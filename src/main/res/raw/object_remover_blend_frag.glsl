// Blend pass of the object remover: the base image with the painted mask laid over it as a red tint.
varying highp vec2 textureCoordinate;

// The base image.
uniform sampler2D inputImageTexture;
// The mask: opaque white where the user painted, transparent elsewhere.
uniform sampler2D inputImageTexture2;

void main()
{
    lowp vec4 base = texture2D(inputImageTexture, textureCoordinate);
    lowp float mask = texture2D(inputImageTexture2, textureCoordinate).a;
    gl_FragColor = vec4(mix(base.rgb, vec3(1.0, 0.0, 0.0), mask * 0.5), base.a);
}

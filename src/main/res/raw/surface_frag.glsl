// Surface pass of the photo editor's GL view: the current image over a tiled transparency grid.
varying highp vec2 textureCoordinate;

// The image: the placeholder or the render graph's output.
uniform sampler2D inputImageTexture;
// The grid tile, bound with GL_REPEAT so that it tiles.
uniform sampler2D inputImageTexture2;

// Size of the image in pixels, so that the grid keeps square cells at any aspect ratio.
uniform highp float scalex;
uniform highp float scaley;

// Seconds since the renderer started.
uniform highp float timer;

void main()
{
    highp vec2 gridCoordinate = textureCoordinate * vec2(scalex, scaley) / 64.0;
    lowp vec4 grid = texture2D(inputImageTexture2, gridCoordinate);
    lowp vec4 image = texture2D(inputImageTexture, textureCoordinate);
    gl_FragColor = vec4(mix(grid.rgb, image.rgb, image.a), 1.0);
}

package ai.prinolix.background.utilities.overlayView.glview;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Direct buffers for vertex data in the native byte order that GL reads.
 */
public final class BufferUtils {

    private BufferUtils() {
    }

    public static FloatBuffer toFloatBuffer(ByteBuffer buffer) {
        return buffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        // This allocates 4 bytes per float, in direct memory that GL can read.
        FloatBuffer buffer = toFloatBuffer(ByteBuffer.allocateDirect(values.length * 4));
        // The position goes back to 0 so that readers start at the first value.
        buffer.put(values).position(0);
        return buffer;
    }
}

// Stand-in for a shrunk kotlinx-serialization internal that a merged class of the app calls in one of its library roles.
package kotlinx.serialization.json.internal;

import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The shrunk json name helpers: f(descriptor, json) checks the descriptor's naming, a(map, ...)
 * binds a name to an element index.
 */
public final class o {
    private o() {
    }

    public static void f(SerialDescriptor descriptor, Object json) {
    }

    public static void a(Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) {
        if (map.containsKey(name)) {
            throw new IllegalStateException("The suggested name '" + name + "' for element "
                    + descriptor.getElementName(index) + " is already one of the names for element "
                    + descriptor.getElementName(map.get(name)));
        }
        map.put(name, index);
    }
}

package gateway.v1;

import com.google.protobuf.m4;
import com.google.protobuf.r6;
import com.google.protobuf.t6;
import com.google.protobuf.v6;

/**
 * Keeps the map entry prototype that protobuf needs to parse and write the placement map field.
 */
public abstract class PlacementMapEntryHolder {
    // Default entry for maps from a string key to a Placement message.
    public static final m4 placementMapEntry;

    static {
        // Key and value types must match the schema field, a string key and a message value, or
        // parsing breaks.
        r6 keyType = v6.STRING;
        t6 valueType = v6.MESSAGE;
        // The default Placement is the value given to entries that have none.
        InitializationResponseOuterClass$Placement defaultInstance = InitializationResponseOuterClass$Placement.getDefaultInstance();
        placementMapEntry = new m4(keyType, valueType, defaultInstance);
    }
}

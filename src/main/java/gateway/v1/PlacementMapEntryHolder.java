/*
 * Holds the shared map-entry prototype that protobuf lite uses for map fields keyed by string with
 * Placement message values.
 */
package gateway.v1;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class PlacementMapEntryHolder {
    // Default entry for maps from a string key to a Placement message.
    public static final MapEntryLite placementMapEntry;

    static {
        WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
        WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
        InitializationResponseOuterClass$Placement defaultInstance = InitializationResponseOuterClass$Placement.getDefaultInstance();
        // The default key and the Placement default instance fill in a missing key or value. The
        // static block runs once, when the class is first used.
        placementMapEntry = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultInstance);
    }
}

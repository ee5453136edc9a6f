/*
 * Builds a diagnostic event message with an event type, a custom type name, a time value,
 * timestamps and two tag maps, one for int tags and one for string tags. Writes go through
 * copyOnWrite and then to DiagnosticEventRequestOuterClass$DiagnosticEvent. The tag maps are
 * filled through the instance's mutable maps, while the getters return read-only wrappers that
 * throw UnsupportedOperationException on modification.
 */
package gateway.v1;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.Map;

public final class DiagnosticEventRequestBuilder extends GeneratedMessageLite.Builder implements DiagnosticEventRequestOrBuilder {
    public DiagnosticEventRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }

    public final Map getIntTagsMap() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getIntTagsMap());
    }

    public final Map getStringTagsMap() {
        return Collections.unmodifiableMap(((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getStringTagsMap());
    }

    /**
     * Merges into the existing tags: keys already present take the new values and other keys are
     * kept. copyOnWrite must run first, or the mutable map could belong to a message that build()
     * has already returned.
     */
    public final void putAllIntTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableIntTagsMap().putAll(map);
    }

    public final void putAllStringTags(Map map) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).getMutableStringTagsMap().putAll(map);
    }

    public final void setCustomEventType(String value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setCustomEventType(value);
    }

    /**
     * Sets only the enum to the custom type; the custom name is a separate field written by
     * setCustomEventType.
     */
    public final void setEventTypeCustom() {
        DiagnosticEventType value = DiagnosticEventType.DIAGNOSTIC_EVENT_TYPE_CUSTOM;
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setEventType(value);
    }

    /**
     * Stores the double as passed, with no unit conversion in this builder.
     */
    public final void setTimeValue(double value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimeValue(value);
    }

    public final void setTimestamps(TimestampsOuterClass$Timestamps value) {
        copyOnWrite();
        ((DiagnosticEventRequestOuterClass$DiagnosticEvent) this.instance).setTimestamps(value);
    }
}

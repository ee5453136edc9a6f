/*
 * Holds one DiagnosticEventRequestBuilder in a final field. The reference cannot change, but the
 * builder it points to stays mutable.
 */
package gateway.v1;

public final class DiagnosticEventHolder {
    public final DiagnosticEventRequestBuilder builder;

    public DiagnosticEventHolder(DiagnosticEventRequestBuilder diagnosticEventRequestBuilder) {
        this.builder = diagnosticEventRequestBuilder;
    }
}

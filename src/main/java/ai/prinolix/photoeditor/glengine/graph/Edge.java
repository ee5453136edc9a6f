/*
 * Immutable value type for a directed connection between two int ids through a port, plus an
 * active flag. Equality and hashing both use all four fields, so two edges with the same values
 * act as one key in hash-based collections.
 */
package ai.prinolix.photoeditor.glengine.graph;

public final class Edge {
    public final int source;
    public final int destination;
    public final int connectionPort;
    public final boolean active;

    public Edge(int source, int destination, int connectionPort, boolean active) {
        this.source = source;
        this.destination = destination;
        this.connectionPort = connectionPort;
        this.active = active;
    }

    @Override
    public final String toString() {
        // Ids are unsigned values, printed as such
        StringBuilder builder = new StringBuilder("Edge(source=");
        // Masking with 0xffffffffL widens each int to long without sign extension, so a stored -1
        // prints as 4294967295.
        return builder.append(String.valueOf(source & 0xffffffffL))
                .append(", destination=").append(String.valueOf(destination & 0xffffffffL)).append(", connectionPort=")
                .append(String.valueOf(connectionPort & 0xffffffffL)).append(", active=").append(active).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Edge)) {
            return false;
        }
        Edge other = (Edge) o;
        if (source != other.source) {
            return false;
        }
        if (destination != other.destination) {
            return false;
        }
        if (connectionPort != other.connectionPort) {
            return false;
        }
        return active == other.active;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31, and int overflow simply wraps. 1231 and 1237 are
        // the values Boolean.hashCode gives for true and false.
        return ((source * 31 + destination) * 31 + connectionPort) * 31 + (active ? 1231 : 1237);
    }
}

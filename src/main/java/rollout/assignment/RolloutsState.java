/*
 * Wraps a set of rollout assignments. Two states are equal when their sets are equal, which
 * depends on RolloutAssignment's field-by-field equals and hashCode.
 */
package rollout.assignment;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {

    public final Set rolloutAssignments;

    public RolloutsState(HashSet rolloutAssignments) {
        this.rolloutAssignments = rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            return this.rolloutAssignments.equals(((RolloutsState) obj).rolloutAssignments);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A set's hash is the sum of its element hashes, so insertion order has no effect. An
        // empty set gives 1000003.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}

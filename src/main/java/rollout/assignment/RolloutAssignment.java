/*
 * Holds one rollout assignment as five final fields. Two instances are equal only when all five
 * match. The hash mixes the same five fields, so instances can serve as keys and set members, as
 * RolloutsState relies on.
 */
package rollout.assignment;

public final class RolloutAssignment extends RolloutAssignmentBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutAssignmentBase) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) ((RolloutAssignmentBase) obj);
            // Every string field must be non-null here, because equals is called on each one.
            // templateVersion is compared as a primitive long.
            if (this.rolloutId.equals(rolloutAssignment.rolloutId) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed into the running value and then multiplied by 1000003, so
        // swapping two field values usually changes the hash.
        int hashCode = (((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // Folds the 64-bit version into 32 bits by XORing its high and low halves, as
        // Long.hashCode does. For example, version 5 contributes 5 and version 2^32 contributes 1.
        return ((int) (version ^ (version >>> 32))) ^ hashCode;
    }

    @Override
    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }
}

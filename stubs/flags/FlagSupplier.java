// Stand-in for a measurement flag supplier interface (Play services internal, not served).
package flags;

public interface FlagSupplier {
    Object zza();
}

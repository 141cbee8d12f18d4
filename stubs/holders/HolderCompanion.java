// Stand-in for the companion object a type-16 MultiTypeHolder creates for itself (scrambled name).
package holders;

public final class HolderCompanion {
    public final Object owner;

    public HolderCompanion(Object owner) {
        this.owner = owner;
    }
}

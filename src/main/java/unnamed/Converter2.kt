package unnamed

/**
 * Converts one Source into one Target; the type arguments decide nullability.
 */
interface Converter2<Source, Target> {
    fun convert(source: Source): Target
}

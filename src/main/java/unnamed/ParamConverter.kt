/*
 * Single-method contract that turns a Source value into a Target value.
 */
package unnamed

interface ParamConverter<Source, Target> {
    fun convert(source: Source): Target
}

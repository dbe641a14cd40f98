package unnamed

/** No file name: the preference goes to the shared "default" file. */
object NullSpNameProvider : () -> String? {
    override fun invoke(): String? = null
}

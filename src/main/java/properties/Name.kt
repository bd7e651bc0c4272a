/*
 * A person's name parts, phonetic forms and nickname, all optional, plus optional metadata.
 */
package properties

data class Name(
    val first: String?,
    val middle: String?,
    val last: String?,
    val prefix: String?,
    val suffix: String?,
    val phoneticFirst: String?,
    val phoneticMiddle: String?,
    val phoneticLast: String?,
    val nickname: String?,
    val metadata: PropertyMetadata?,
)

/*
 * Order of the user grades: a grade name carries its rank as a number (e.g. a name ending in 3
 * ranks above one ending in 2, and 1 is the entry grade). A name without a number has no rank.
 */
package unnamed

object GradeCodes {

    fun getGradeCodeValue(gradeName: String?): Int? {
        return gradeName?.let { Regex("(\\d+)\\D*$").find(it)?.groupValues?.get(1)?.toIntOrNull() }
    }
}

/*
 * Maps body part id strings to muscle mipmap resource ids through a fixed map in the companion
 * object.
 */
package unnamed

import com.sysato.taurus.R

class MuscleImageMapper {

  companion object {
    private val imageMap = mutableMapOf<String, Int>("2013" to R.mipmap.ic_muscle_rear_deltoids,
      "2012" to R.mipmap.ic_muscle_full_body,
      "2008" to R.mipmap.ic_muscle_glutes,
      "2011" to R.mipmap.ic_muscle_calfs,
      "2010" to R.mipmap.ic_muscle_hamstring,
      "2009" to R.mipmap.ic_muscle_quadriceps,
      "2003" to R.mipmap.ic_muscle_abs,
      "2004" to R.mipmap.ic_muscle_front_deltoids,
      "2001" to R.mipmap.ic_muscle_back,
      "2007" to R.mipmap.ic_muscle_forearms,
      "2006" to R.mipmap.ic_muscle_triceps,
      "2005" to R.mipmap.ic_muscle_biceps,
      "2002" to R.mipmap.ic_muscle_pectoralis,
    )

    @JvmStatic
    fun getImage(partId: String?): Int {
      // Ids that isNull reports and ids missing from the map both return -1, so callers must treat
      // -1 as no image.
      if (partId.isNull()) {
        return -1
      }

      return imageMap[partId] ?: -1
    }
  }

}

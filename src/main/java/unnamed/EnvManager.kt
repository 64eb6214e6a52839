/*
 * Holds the addresses of the app's web pages (agreement, privacy, membership, payment, profile
 * forms ...) and the Iterable key for the running environment; screens read them as
 * EnvManager.instance.env.<name>. Every page address is built from one base address, read in
 * baseUrl() only: the system property taurus.env.baseUrl, else taurus.backend.url (the backend that
 * NetworkConfig also uses, e.g. the stand-in server), else a neutral placeholder, because the code
 * names no web host of its own.
 */
package unnamed

class EnvManager private constructor() {

    val env: Env = Env(baseUrl())

    class Env(base: String) {
        val agreementH5 = base + "agreement"
        val privacyH5 = base + "privacy"
        val membershipTerms = base + "membership-terms"
        val certificateH5 = base + "certificate"
        val resetPasswordH5 = base + "reset-password"
        val poseRuleH5 = base + "pose-rule"
        val userProfileSetting = base + "user-profile-setting"
        val memberPaymentH5 = base + "member-payment"
        val memberAmazonH5 = base + "member-amazon"
        val sysatoMember = base + "member"
        val aboutHouseMember = base + "about-house-member"
        val trainSetting = base + "train-setting"
        val iterableKey = "YOUR_ITERABLE_API_KEY"
        private val fillUserProfileH5 = base + "fill-user-profile"

        // The onboarding form that completes the user's profile.
        fun fillUserProfile(): String = fillUserProfileH5
    }

    companion object {
        val instance: EnvManager by lazy { EnvManager() }

        private fun baseUrl(): String {
            val url = System.getProperty("taurus.env.baseUrl") ?: System.getProperty("taurus.backend.url")
                ?: "https://example.invalid/"
            return if (url.endsWith("/")) url else "$url/"
        }
    }
}

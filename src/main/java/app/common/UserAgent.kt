package app.common

object UserAgent {
  /**
   * Both product tokens carry the same BuildInfo.versionName.
   */
  val userAgent = "AcmeInvest/${BuildInfo.versionName} SuperApp/${BuildInfo.versionName}"
}

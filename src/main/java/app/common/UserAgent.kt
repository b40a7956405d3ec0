package app.common

object UserAgent {
  /**
   * Both product tokens carry the same BuildInfo.getVersionName().
   */
  val userAgent = "AcmeInvest/${BuildInfo.getVersionName()} SuperApp/${BuildInfo.getVersionName()}"
}

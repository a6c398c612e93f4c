/*
 * Holds the text and voice settings for one speech request; volume defaults to 1 when omitted.
 */
package cylatix.autoflowlearn.xyz.network

data class TTSPayload(
    val input: String,
    val voice: String,
    val speed: Float,
    val pitch: Float,
    val volume: Int = 1
)

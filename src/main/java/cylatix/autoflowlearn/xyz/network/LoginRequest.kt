/*
 * Login body, serialized by Gson into a JSON object of both fields.
 */
package cylatix.autoflowlearn.xyz.network

data class LoginRequest(
    val username: String,
    val password: String
)

/*
 * Exception holding a nullable message and a nullable integer code, both readable as properties.
 */
package org.solbevan.app.di.network.utils

public class HttpException(override val message: String?, val code: Int?) : Exception() {
}

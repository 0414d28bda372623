/*
 * Error keys that the executors place in RestResult when mapping status codes.
 */
package ua.gartevan.cosmos.request

const val REST_ERROR_NO_CONTENT = "rest_error_no_content"
const val REST_ERROR_REQUEST = "rest_error_request"
const val REST_ERROR_SERVER = "rest_error_server"
const val REST_ERROR_UNEXPECTED = "rest_error_unexpected"

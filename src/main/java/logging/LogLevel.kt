/*
 * Logger compares levels by this declaration order, so reordering them changes which messages
 * pass.
 */
package logging

enum class LogLevel {
    DEBUG, INFO, WARNING, ERROR, NONE
}

package ua.gartevan.cosmos.utils.ui

/**
 * OpacityLevel is an enum class that represents different opacity levels with corresponding
 * float values.
 *
 * Levels:
 * - [LOW]: Represents a low opacity level with a value of 0.9f.
 * - [MID]: Represents a medium opacity level with a value of 0.6f.
 * - [HIGH]: Represents a high opacity level with a value of 0.3f.
 * - [DEFAULT]: Represents the default opacity level with a value of 1.0f.
 *
 * @property value The float value associated with each opacity level.
 */
enum class OpacityLevel(val value: Float) {
  /** Represents a low opacity level. */
  LOW(0.9f),

  /** Represents a medium opacity level. */
  MID(0.6f),

  /** Represents a high opacity level. */
  HIGH(0.3f),

  /** Represents the default opacity level. */
  DEFAULT(1.0f)
}

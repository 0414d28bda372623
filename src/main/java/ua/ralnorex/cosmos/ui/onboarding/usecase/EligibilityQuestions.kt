package ua.ralnorex.cosmos.ui.onboarding.usecase

/**
 * Name of an onboarding question as the server knows it, for example "date_of_birth".
 */
typealias EligibilityQuestions = String

/**
 * The answer sent for an onboarding question, for example "have_tin_yes".
 */
typealias EligibilityQuestionChoice = String

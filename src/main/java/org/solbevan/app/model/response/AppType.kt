/*
 * Lists the kinds of app. AppTypeConverter and App's parcel reader both map strings to these
 * constants by exact name.
 */
package org.solbevan.app.model.response

enum class AppType {
  Unknown,
  GroupAssignment,
  SimpleOrder,
  ClozeText,
  GroupPuzzle,
  FillTable,
  MarkInTexts,
  WordGrid,
  MultipleChoiceQuiz,
  MatchingPairs,
  MatchingPairsOnImage,
  FreeTextInput,
  Crosword,
  TheMillionAirGame,
  HangMan,
  QuizWithTextInput,
  PairingGame,
  GroupClassification,
  HorseRace,
  NumberLineIcon,
  AppMatrix
}

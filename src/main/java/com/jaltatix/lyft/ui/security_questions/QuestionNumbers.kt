/*
 * Three numbered question slots, each paired with a string identifier.
 */
package com.jaltatix.lyft.ui.security_questions

enum class QuestionNumbers(val number: Int, val questionFor: String) {
    QUESTION_1(1, "QUESTION1"),
    QUESTION_2(2, "QUESTION2"),
    QUESTION_3(3, "QUESTION3")
}

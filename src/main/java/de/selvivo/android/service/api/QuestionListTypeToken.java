package de.selvivo.android.service.api;

import questions.Question;

import java.util.List;

/**
 * Fixes List<Question> as the element type for parsing with Gson.
 */
class QuestionListTypeToken extends typetoken.TypeTokenBase<List<Question>> {

}

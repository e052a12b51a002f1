package scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * Written for the project (the class was missing): the application-wide coroutine scope that work
 * outliving a screen, such as QuizRepository.submitAnswer, is launched in. It starts on the main
 * thread and is never cancelled.
 */
object AppScope : CoroutineScope by MainScope()

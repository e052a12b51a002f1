/*
 * Writes each given question to Realm inside a caller-run transaction, inserting new ones and
 * replacing existing ones matched by primary key.
 */
package de.selvivo.android.app.core.repository.quiz

import de.selvivo.android.model.Question
import io.realm.Realm

internal class QuestionsTransaction(
        private val questions: List<Question>
) : Realm.Transaction {
    /**
     * Intention: to persist all questions to a DB
     */
    override fun execute(transactionRealm: Realm) {
        for (question in questions) {
            transactionRealm.copyToRealmOrUpdate(question)
        }
    }
}

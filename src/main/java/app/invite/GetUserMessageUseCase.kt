/*
 * Use case that takes no input and hands back the repository's user message result as is, with an
 * Exception on the left or a UserMessage on the right.
 */
package app.invite

import com.mivono.data_core.functional.Either
import com.mivono.data_core.interactor.UseCase
import com.quaroza.jnhy.entity.UserMessage

class GetUserMessageUseCase(val repository: UserRepository) : UseCase<UserMessage,Unit>(){
    override suspend fun run(params: Unit): Either<Exception, UserMessage> {
        return  repository.getUserMessage()
    }
}

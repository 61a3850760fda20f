/*
 * Coroutine body that leaves a CreationActivity for PreviewActivity, passing one string along as
 * the "uri" extra. invoke creates a fresh instance through create and runs invokeSuspend straight
 * away. With no suspension point, the intent is built, started and the activity finished in a
 * single call. Nothing is caught, so if startActivity throws, the error propagates to the
 * coroutine and finish is not reached.
 */
package app.actions;

import android.content.Intent;

import com.telvinia.photo.views.CreationActivity;
import com.telvinia.photo.views.PreviewActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.telvinia.photo.views.CreationActivity$moveForward$1", f = "CreationActivity.kt", l = {}, m = "invokeSuspend")
public final class CreationMoveForwardJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final CreationActivity activity;

    public final String uri;

    public CreationMoveForwardJob(CreationActivity creationActivity, String str, Continuation<? super CreationMoveForwardJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = creationActivity;
        this.uri = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((CreationMoveForwardJob) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Both the activity and the uri are handed on, because invokeSuspend runs on this new
        // instance and reads them from its own fields.
        return (Continuation) new CreationMoveForwardJob(this.activity, this.uri, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CreationActivity creationActivity = this.activity;
        Intent intent = new Intent(creationActivity, PreviewActivity.class);
        intent.putExtra("uri", this.uri);
        creationActivity.startActivity(intent);
        // finish runs after startActivity, so the creation screen is closed only once the preview
        // launch call has returned.
        creationActivity.finish();
        return Unit.INSTANCE;
    }
}

/*
 * The factory that gRPC's stub helpers call to create SdkServingStub instances for a channel and
 * call options, through the stub's package-private three-argument constructor.
 */
package inappmessaging.sdk;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

final class StubFactory implements AbstractStub.StubFactory<InAppMessagingSdkServingGrpc.SdkServingStub> {
    StubFactory() {
    }

    @Override
    public final InAppMessagingSdkServingGrpc.SdkServingStub newStub(Channel channel, CallOptions callOptions) {
        return new InAppMessagingSdkServingGrpc.SdkServingStub(channel, callOptions, 0);
    }
}

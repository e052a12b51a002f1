/*
 * Describes one unary remote call, FetchEligibleCampaigns, with protobuf-lite marshallers for
 * FetchRequest and FetchResponse, and hands out async stubs bound to a channel. The descriptor is
 * built once, on first request, and shared by all callers. newStub goes through StubFactory, which
 * reaches the stub's package-private constructor.
 */
package inappmessaging.sdk;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.stub.AbstractAsyncStub;

import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class InAppMessagingSdkServingGrpc {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built descriptor.
     */
    private static volatile MethodDescriptor<FetchRequest, FetchResponse> descriptor;

    private InAppMessagingSdkServingGrpc() {
    }

    public static MethodDescriptor<FetchRequest, FetchResponse> getFetchEligibleCampaignsMethod() {
        // Double-checked locking: the unlocked read serves the common case, and the second read
        // under the class lock keeps two racing threads from both building one.
        MethodDescriptor<FetchRequest, FetchResponse> method = descriptor;
        if (method == null) {
            synchronized (InAppMessagingSdkServingGrpc.class) {
                method = descriptor;
                if (method == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // Joins the service and method names with a slash into the full method name
                    // used on the wire.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(ProtoLiteUtils.marshaller(FetchRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(ProtoLiteUtils.marshaller(FetchResponse.getDefaultInstance()));
                    method = builder.build();
                    descriptor = method;
                }
            }
        }
        return method;
    }

    public static SdkServingStub newStub(Channel channel) {
        return AbstractAsyncStub.newStub(new StubFactory(), channel);
    }

    public static final class SdkServingStub extends AbstractAsyncStub<SdkServingStub> {
        private SdkServingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The base stub class calls this to make a copy of the stub whenever call options change.
         */
        @Override
        protected final SdkServingStub build(Channel channel, CallOptions callOptions) {
            return new SdkServingStub(channel, callOptions);
        }

        /**
         * StubFactory, in the same package, uses this constructor because the two-argument one is
         * private; the int is never read.
         */
        SdkServingStub(Channel channel, CallOptions callOptions, int unused) {
            super(channel, callOptions);
        }
    }
}

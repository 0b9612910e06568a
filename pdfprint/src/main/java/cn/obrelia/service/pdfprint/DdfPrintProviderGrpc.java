/*
 * Binds a single unary RPC, goPtPdf, which takes a PrinterProvider.RequestParam and answers with a
 * PrinterProvider.Message, on the DdfPrintProvider service. One method descriptor, built lazily
 * and cached, is shared by three client stubs (callback, blocking and ListenableFuture) and by the
 * server base class, which registers it in bindService. On the server, each incoming call goes
 * through MethodHandlers, which picks the implementation's goPtPdf by an integer method id. A
 * lazily built service descriptor joins that method descriptor to protobuf schema suppliers so the
 * proto definitions can be looked up at runtime.
 */
package cn.obrelia.service.pdfprint;

public final class DdfPrintProviderGrpc {

  private DdfPrintProviderGrpc() {}

  /**
   * Prefix of the full method name "DdfPrintProvider/goPtPdf"; the descriptor suppliers look the
   * service up in the proto file by the same literal, so the two must stay equal.
   */
  public static final String SERVICE_NAME = "DdfPrintProvider";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<PrinterProvider.RequestParam,
      PrinterProvider.Message> getGoPtPdfMethod;

  /**
   * Double-checked locking: the volatile field is read once into a local, so the common path costs
   * one volatile read, and the second check under the class lock means racing threads still
   * publish a single descriptor instance.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "goPtPdf",
      requestType = PrinterProvider.RequestParam.class,
      responseType = PrinterProvider.Message.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<PrinterProvider.RequestParam,
      PrinterProvider.Message> getGoPtPdfMethod() {
    io.grpc.MethodDescriptor<PrinterProvider.RequestParam, PrinterProvider.Message> getGoPtPdfMethod;
    if ((getGoPtPdfMethod = DdfPrintProviderGrpc.getGoPtPdfMethod) == null) {
      synchronized (DdfPrintProviderGrpc.class) {
        if ((getGoPtPdfMethod = DdfPrintProviderGrpc.getGoPtPdfMethod) == null) {
          // The chained assignment stores into both the static field and the local, so the value
          // returned is the one just published.
          DdfPrintProviderGrpc.getGoPtPdfMethod = getGoPtPdfMethod =
              io.grpc.MethodDescriptor.<PrinterProvider.RequestParam, PrinterProvider.Message>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "goPtPdf"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PrinterProvider.RequestParam.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  PrinterProvider.Message.getDefaultInstance()))
              .setSchemaDescriptor(new DdfPrintProviderMethodDescriptorSupplier("goPtPdf"))
              .build();
        }
      }
    }
    return getGoPtPdfMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static DdfPrintProviderStub newStub(io.grpc.Channel channel) {
    // The factory lets AbstractStub.newStub build the stub with default CallOptions; nested access
    // reaches the private constructor.
    io.grpc.stub.AbstractStub.StubFactory<DdfPrintProviderStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DdfPrintProviderStub>() {
        @Override
        public DdfPrintProviderStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DdfPrintProviderStub(channel, callOptions);
        }
      };
    return DdfPrintProviderStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static DdfPrintProviderBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DdfPrintProviderBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DdfPrintProviderBlockingStub>() {
        @Override
        public DdfPrintProviderBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DdfPrintProviderBlockingStub(channel, callOptions);
        }
      };
    return DdfPrintProviderBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static DdfPrintProviderFutureStub newFutureStub(
      io.grpc.Channel channel) {
    io.grpc.stub.AbstractStub.StubFactory<DdfPrintProviderFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<DdfPrintProviderFutureStub>() {
        @Override
        public DdfPrintProviderFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new DdfPrintProviderFutureStub(channel, callOptions);
        }
      };
    return DdfPrintProviderFutureStub.newStub(factory, channel);
  }

  /**
   * Server implementations subclass this and override goPtPdf; a subclass that doesn't override it
   * answers each call with an UNIMPLEMENTED status.
   */
  public static abstract class DdfPrintProviderImplBase implements io.grpc.BindableService {

    public void goPtPdf(PrinterProvider.RequestParam request,
        io.grpc.stub.StreamObserver<PrinterProvider.Message> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGoPtPdfMethod(), responseObserver);
    }

    /**
     * Final, so every subclass registers the same descriptor, with a handler tagged
     * METHODID_GO_PT_PDF that routes calls back to this instance.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGoPtPdfMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                PrinterProvider.RequestParam,
                PrinterProvider.Message>(
                  this, METHODID_GO_PT_PDF)))
          .build();
    }
  }

  public static final class DdfPrintProviderStub extends io.grpc.stub.AbstractAsyncStub<DdfPrintProviderStub> {
    private DdfPrintProviderStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the AbstractStub with* methods, such as withDeadline, to get a new stub on the
     * same channel with changed options; the existing stub is left as it is.
     */
    @Override
    protected DdfPrintProviderStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DdfPrintProviderStub(channel, callOptions);
    }

    public void goPtPdf(PrinterProvider.RequestParam request,
        io.grpc.stub.StreamObserver<PrinterProvider.Message> responseObserver) {
      // The result arrives on responseObserver, as onNext then onCompleted, or as onError on
      // failure; this method returns without waiting.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGoPtPdfMethod(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class DdfPrintProviderBlockingStub extends io.grpc.stub.AbstractBlockingStub<DdfPrintProviderBlockingStub> {
    private DdfPrintProviderBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected DdfPrintProviderBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DdfPrintProviderBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the response arrives; a failed call is thrown as a
     * StatusRuntimeException.
     */
    public PrinterProvider.Message goPtPdf(PrinterProvider.RequestParam request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGoPtPdfMethod(), getCallOptions(), request);
    }
  }

  public static final class DdfPrintProviderFutureStub extends io.grpc.stub.AbstractFutureStub<DdfPrintProviderFutureStub> {
    private DdfPrintProviderFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected DdfPrintProviderFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new DdfPrintProviderFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<PrinterProvider.Message> goPtPdf(
        PrinterProvider.RequestParam request) {
      // The returned future completes with the response or fails with the call's status exception.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGoPtPdfMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch key used by MethodHandlers; each RPC gets a distinct id, and this service has only
   * this one.
   */
  private static final int METHODID_GO_PT_PDF = 0;

  /**
   * Implements all four server call-type interfaces so one class can serve any kind of method;
   * here only the unary path is reachable through bindService.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final DdfPrintProviderImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(DdfPrintProviderImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, id 0 casts the request and observer to the proto types and calls goPtPdf; any
      // other id throws AssertionError, because no other ids are registered.
      switch (methodId) {
        case METHODID_GO_PT_PDF:
          serviceImpl.goPtPdf((PrinterProvider.RequestParam) request,
              (io.grpc.stub.StreamObserver<PrinterProvider.Message>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // This service has no streaming methods, so the switch holds only the default, and this
      // overload throws AssertionError for every id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared by the file and method suppliers: the file descriptor comes from PrinterProvider, and
   * the service is found in it by name, which yields null if the proto lacks that name.
   */
  private static abstract class DdfPrintProviderBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    DdfPrintProviderBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return PrinterProvider.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("DdfPrintProvider");
    }
  }

  /**
   * Attached to the service descriptor; it adds nothing to the base, and its type marks it as a
   * file-level supplier.
   */
  private static final class DdfPrintProviderFileDescriptorSupplier
      extends DdfPrintProviderBaseDescriptorSupplier {
    DdfPrintProviderFileDescriptorSupplier() {}
  }

  /**
   * One instance per RPC, holding the method name so the proto method descriptor is resolved only
   * when requested.
   */
  private static final class DdfPrintProviderMethodDescriptorSupplier
      extends DdfPrintProviderBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    DdfPrintProviderMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // The lookup runs on each call and isn't cached; it returns null if the name isn't in the
      // service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached once built; volatile so that other threads see the fully built descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Same double-checked pattern as getGoPtPdfMethod; calling that method inside this lock is safe
   * because both lock the same class monitor, and Java monitors are reentrant.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (DdfPrintProviderGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new DdfPrintProviderFileDescriptorSupplier())
              .addMethod(getGoPtPdfMethod())
              .build();
        }
      }
    }
    return result;
  }
}

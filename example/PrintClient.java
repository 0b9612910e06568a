/*
 * Sends one goPtPdf request to the given gRPC server over a plaintext channel and prints the code
 * and message of the reply.
 */
import cn.obrelia.service.pdfprint.DdfPrintProviderGrpc;
import cn.obrelia.service.pdfprint.PrinterProvider.Message;
import cn.obrelia.service.pdfprint.PrinterProvider.RequestParam;

import io.grpc.ManagedChannel;
import io.grpc.ManagedChannelBuilder;

/**
 * Example caller of goPtPdf: PrintClient host port printerName pdfPath
 */
public class PrintClient {

    public static void main(String[] args) {
        // A missing host or port argument, or a non-numeric port, fails here before the try, so
        // there is no channel to close yet; usePlaintext means the connection has no TLS.
        ManagedChannel channel = ManagedChannelBuilder.forAddress(args[0], Integer.parseInt(args[1])).usePlaintext().build();
        try {
            Message msg = DdfPrintProviderGrpc.newBlockingStub(channel)
                    .goPtPdf(RequestParam.newBuilder().setPrinterName(args[2]).setDpfPath(args[3]).build());
            System.out.println("code: " + msg.getCode() + ", msg: " + msg.getMsg());
        } finally {
            // Runs even when the call throws a gRPC status error.
            channel.shutdownNow();
        }
    }

}

/*
 * Exposes a unary gRPC call that prints a PDF file, read from the server's own file system, on a
 * named printer. goPtPdf passes the request's printer name and getDpfPath value to runPdfServer,
 * which loads the document with PDFBox, picks a matching Java print service and submits the job.
 * goPtPdf then builds the returned Message, sends it as the only response and completes the
 * stream. Results come back in the message code rather than as gRPC errors: 0 on success, -1 when
 * no printer matches, -2 for any exception.
 */
package cn.taldebex.grpc.server.provider;

import cn.obrelia.service.pdfprint.DdfPrintProviderGrpc;
import cn.obrelia.service.pdfprint.PrinterProvider.Message;
import cn.obrelia.service.pdfprint.PrinterProvider.RequestParam;

import io.grpc.stub.StreamObserver;

import java.awt.print.PrinterJob;
import java.io.File;
import java.io.IOException;

import javax.print.PrintService;

import net.devh.boot.grpc.server.service.GrpcService;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.printing.Orientation;
import org.apache.pdfbox.printing.PDFPageable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@GrpcService
public class PdfPrintProvider extends DdfPrintProviderGrpc.DdfPrintProviderImplBase {

    private final Logger logger = LoggerFactory.getLogger(PdfPrintProvider.class);

    /**
     * 一元Rpc
     */
    @Override
    public void goPtPdf(RequestParam request, StreamObserver<Message> responseObserver) {
        Message.Builder msg = runPdfServer(request.getPrinterName(), request.getDpfPath());
        responseObserver.onNext(msg.build());
        responseObserver.onCompleted();
    }

    private Message.Builder runPdfServer(String printerName, String pdfPath) {
        PDDocument document = null;
        Message.Builder msg = Message.newBuilder();
        try {
            document = PDDocument.load(new File(pdfPath));
            PrinterJob printJob = PrinterJob.getPrinterJob();
            printJob.setJobName(new File(pdfPath).getName());
            PrintService[] printServices = PrinterJob.lookupPrintServices();
            boolean printerNotFound = true;
            for (PrintService service : printServices)
                if (service.getName().contains(printerName)) {
                    printJob.setPrintService(service);
                    printerNotFound = false;
                    break;
                }
            if (printerNotFound) {
                msg.setCode(-1);
                msg.setMsg("找不到该打印机");
                return msg;
            }
            printJob.setPageable(new PDFPageable(document, Orientation.AUTO, false, 0));
            printJob.print();
            msg.setCode(0);
            msg.setMsg("success");
        } catch (Exception e) {
            msg.setCode(-2);
            msg.setMsg("未知错误," + e.getMessage());
        } finally {
            // Runs on every exit path, including the early return at printer-not-found, so a
            // loaded document is closed; a close failure is only printed and does not change the
            // code.
            if (document != null)
                try {
                    document.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return msg;
    }

}

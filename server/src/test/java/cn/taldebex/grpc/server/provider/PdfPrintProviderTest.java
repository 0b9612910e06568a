/*
 * Starts the Spring Boot application with its gRPC server on an in-process transport named test
 * and port set to -1, then calls goPtPdf through a blocking stub three times. The requests are a
 * real one-page PDF sent to Virtual_PDF, the same PDF sent to a printer that does not exist, and a
 * text file named as a PDF. The replies must carry codes 0, -1 and -2 with the matching messages.
 */
package cn.taldebex.grpc.server.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.obrelia.service.pdfprint.DdfPrintProviderGrpc;
import cn.obrelia.service.pdfprint.PrinterProvider.Message;
import cn.obrelia.service.pdfprint.PrinterProvider.RequestParam;

import io.grpc.ManagedChannel;
import io.grpc.inprocess.InProcessChannelBuilder;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * goPtPdf through the started application, printing on the CUPS queue Virtual_PDF that .ci/run sets up.
 */
@SpringBootTest(properties = {"grpc.server.in-process-name=test", "grpc.server.port=-1"})
class PdfPrintProviderTest {

    @Test
    void goPtPdfPrintsOrTellsWhyNot(@TempDir Path dir) throws Exception {
        File pdf = dir.resolve("page.pdf").toFile();
        // PDFBox writes a minimal valid PDF with one blank page, and try-with-resources closes the
        // document after saving.
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(pdf);
        }
        // The file exists but holds plain text, so it cannot be parsed as a PDF.
        File notPdf = Files.writeString(dir.resolve("not.pdf"), "no pdf").toFile();
        ManagedChannel channel = InProcessChannelBuilder.forName("test").build();
        try {
            DdfPrintProviderGrpc.DdfPrintProviderBlockingStub stub = DdfPrintProviderGrpc.newBlockingStub(channel);

            Message printed = stub.goPtPdf(request("Virtual_PDF", pdf));
            // Passing the reply message as the assertion text shows the server's reason when
            // printing fails.
            assertEquals(0, printed.getCode(), printed.getMsg());
            assertEquals("success", printed.getMsg());

            // A valid file with an unknown printer name must still give -1.
            Message noPrinter = stub.goPtPdf(request("No_Such_Printer", pdf));
            assertEquals(-1, noPrinter.getCode());
            assertEquals("找不到该打印机", noPrinter.getMsg());

            Message unreadable = stub.goPtPdf(request("Virtual_PDF", notPdf));
            assertEquals(-2, unreadable.getCode());
            // Only the prefix is fixed, since the rest of the message depends on the error.
            assertTrue(unreadable.getMsg().startsWith("未知错误,"), unreadable.getMsg());
        } finally {
            channel.shutdownNow();
        }
    }

    // Puts the file path into the request's DpfPath field.
    private static RequestParam request(String printerName, File pdf) {
        return RequestParam.newBuilder().setPrinterName(printerName).setDpfPath(pdf.getPath()).build();
    }
}

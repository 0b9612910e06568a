/*
 * Starts the Spring Boot application that hosts the gRPC print service, with the startup banner
 * switched off so nothing is printed before logging.
 */
package cn.taldebex.grpc.server;

import org.springframework.boot.Banner;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * 服务发布启动类
 */
@SpringBootApplication
public class GrpcServerApplication {

    public static void main(String[] args) {
        SpringApplication application = new SpringApplication(GrpcServerApplication.class);
        application.setBannerMode(Banner.Mode.OFF);
        application.run(args);
    }

}

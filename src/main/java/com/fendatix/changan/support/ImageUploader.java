/*
 * Sends local image files to an upload endpoint as multipart POST requests through a Retrofit
 * client that is built once when the class loads, with Gson as its converter. UploadApi declares
 * three forms of the same POST: six fixed file parts, one file part, or a map of named parts. The
 * two helpers turn file paths into request bodies, call the matching method and enqueue the call.
 * They therefore return at once, and the result reaches the logging callback asynchronously.
 */
package com.fendatix.changan.support;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public class ImageUploader {
    static String TAG = "Q";

    private static final String BASE_URL = "http://192.168.1.21:8080";

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build();
    /**
     * Created once from the shared Retrofit instance and reused by every upload.
     */
    private static final UploadApi uploadApi = retrofit.create(UploadApi.class);

    public interface UploadApi {
        /**
         * Each part name closes its own quote and appends a filename attribute, so the
         * Content-Disposition header marks the part as a file named image.png.
         */
        @Multipart
        @POST("/upload")
        Call<String> uploadSixParts(@Part("description") String description,
                                    @Part("file\"; filename=\"image.png\"") RequestBody photo1,
                                    @Part("file\"; filename=\"image.png\"") RequestBody photo2,
                                    @Part("file\"; filename=\"image.png\"") RequestBody photo3,
                                    @Part("file\"; filename=\"image.png\"") RequestBody photo4,
                                    @Part("file\"; filename=\"image.png\"") RequestBody photo5,
                                    @Part("file\"; filename=\"image.png\"") RequestBody photo6);

        /**
         * Sends one file together with a text part named fileName.
         */
        @Multipart
        @POST("/upload")
        Call<String> uploadSingle(@Part("fileName") String description,
                                  @Part("file\"; filename=\"image.png\"") RequestBody photo);

        @Multipart
        @POST("/upload")
        Call<String> uploadPartMap(@Part("description") String description,
                                   @PartMap() Map<String, RequestBody> map);
    }

    /**
     * Fills the six slots in path order, and at most six paths fit the array. Slots with no path
     * stay null, and Retrofit leaves null parts out of the body.
     */
    public static void uploadSixFiles(ArrayList<String> photoPaths, String description) {
        RequestBody rqBodyList[] = new RequestBody[6];
        if (photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                //上传图片,create后的第一个参数为mediaType,第二个参数为文件
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(photoPaths.get(i)));
                rqBodyList[i] = requestBody;
            }
        }

        Call<String> call = uploadApi.uploadSixParts(description, rqBodyList[0], rqBodyList[1],
                rqBodyList[2], rqBodyList[3], rqBodyList[4], rqBodyList[5]);
        call.enqueue(new LoggingStringCallback());
    }

    public static void uploadPhotos(ArrayList<String> photoPaths, String description) {
        Map<String, RequestBody> photoMap = new HashMap<>();
        if (photoPaths.size() > 0) {
            for (int i = 0; i < photoPaths.size(); i++) {
                //上传图片,create后的第一个参数为mediaType,第二个参数为文件
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), new File(photoPaths.get(i)));
                // Keys run photos0, photos1, … and each uses the same filename attribute trick
                // with icon.png. HashMap keeps no insertion order, so the parts may be sent in any
                // order.
                photoMap.put("photos" + i + "\"; filename=\"icon.png", requestBody);
            }
        }

        Call<String> call = uploadApi.uploadPartMap(description, photoMap);
        call.enqueue(new LoggingStringCallbackAlt());
    }


}

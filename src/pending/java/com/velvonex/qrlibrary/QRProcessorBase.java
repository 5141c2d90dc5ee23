/*
 * Runs ML Kit barcode scanning and turns each result into the library's own objects. Every public
 * detectInImage overload wraps its input in an InputImage and passes it to the private overload,
 * which starts an asynchronous scan; its success and failure listeners both end in sendCallback,
 * which converts each ML Kit Barcode through possObject into a BarcodeInfo and hands the list to
 * the registered BarcodeCallback. initLib, run by both constructors, creates the scanner and a
 * Calendar that possObject reuses for every calendar event. Results that arrive while no callback
 * is set are dropped, and Stop closes the scanner.
 */
package com.velvonex.qrlibrary;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.Barcode;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;
import com.velvonex.qrlibrary.object.AddressInfo;
import com.velvonex.qrlibrary.object.BarcodeInfo;
import com.velvonex.qrlibrary.object.CalendarEventInfo;
import com.velvonex.qrlibrary.object.ContactInfo;
import com.velvonex.qrlibrary.object.DriverLicenseInfo;
import com.velvonex.qrlibrary.object.EmailInfo;
import com.velvonex.qrlibrary.object.GeoPointIinfo;
import com.velvonex.qrlibrary.object.PersonNameInfo;
import com.velvonex.qrlibrary.object.PhoneInfo;
import com.velvonex.qrlibrary.object.SmsInfo;
import com.velvonex.qrlibrary.object.UrlBookmarkInfo;
import com.velvonex.qrlibrary.object.WiFiInfo;
import com.velvonex.qrlibrary.type.BarcodeFormat;
import com.velvonex.qrlibrary.type.BarcodeValueType;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * QR 코드 처리하는 클래스 이다.
 */
public class QRProcessorBase {

    /**
     * Created once by initLib and shared by every detectInImage call until Stop closes it.
     */
    private BarcodeScanner barcodeScanner;
    /**
     * Reused for each calendar event conversion rather than creating a new Calendar per barcode.
     */
    private Calendar cal;
    /**
     * Stays null until setBarcodeCallback runs; sendCallback checks it at delivery time, so
     * results finishing before then are discarded.
     */
    private BarcodeCallback callback;

    /**
     * 초기화 (모든 바코드 형식 처리)
     */
    public QRProcessorBase() {
        // A null option set makes initLib use the scanner's default configuration instead of
        // limiting formats.
        initLib(null);
    }

    /**
     * 초기화 (정의한 바코드 형식만 처리)
     * @param barcodeFormat 바코드 형식
     */
    public QRProcessorBase(BarcodeFormat barcodeFormat) {
        // The format's getValue supplies the ML Kit format code, so the scanner only reports that
        // format; a null barcodeFormat throws a NullPointerException here.
        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(barcodeFormat.getValue())
                .build();
        initLib(options);
    }

    private void initLib(BarcodeScannerOptions options) {
        if (options != null) {
            barcodeScanner = BarcodeScanning.getClient(options);
        } else {
            barcodeScanner = BarcodeScanning.getClient();
        }
        cal = Calendar.getInstance();
    }

    /**
     * Closes the shared scanner; nothing here recreates it, so later detectInImage calls reach the
     * closed scanner.
     */
    public void Stop() {
        barcodeScanner.close();
    }

    public void detectInImage(Bitmap bitmap) {
        detectInImage(bitmap, 0);
    }

    public void detectInImage(Bitmap bitmap, int rotation) {
        // Rotation is the image's rotation in degrees, passed straight to ML Kit.
        InputImage image = InputImage.fromBitmap(bitmap, rotation);
        detectInImage(image);
    }

    public void detectInImage(ByteBuffer buffer, int width, int height, int rotation) {
        // The buffer must hold NV21 data of width by height pixels; the format is fixed and not a
        // parameter.
        InputImage image = InputImage.fromByteBuffer(buffer, width, height, rotation, InputImage.IMAGE_FORMAT_NV21);
        detectInImage(image);
    }

    public void detectInImage(byte[] data, int width, int height, int rotation) {
        // Same fixed NV21 assumption as the ByteBuffer overload, for frames delivered as byte
        // arrays.
        InputImage image = InputImage.fromByteArray(data, width, height, rotation, InputImage.IMAGE_FORMAT_NV21);
        detectInImage(image);
    }

    private void detectInImage(InputImage inputImage) {
        // process returns at once; the listeners below run when the scan finishes, on the main
        // thread since no executor is given.
        Task<List<Barcode>> resultTask = barcodeScanner.process(inputImage);
        resultTask.addOnSuccessListener(new OnSuccessListener<List<Barcode>>() {
            @Override
            public void onSuccess(List<Barcode> barcodes) {
                // Success passes a null exception.
                sendCallback(barcodes, null);
            }
        });

        resultTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Failure has no barcode list, so sendCallback receives null and forwards only the
                // exception.
                sendCallback(null, e);
            }
        });
    }

    /**
     * Callback 이벤트 처리.
     * @param barcodes 바코드 정보
     * @param e 에러
     */
    private void sendCallback(List<Barcode> barcodes, Exception e) {
        if (callback != null) {
            List<BarcodeInfo> infos = new ArrayList<>();
            // 실패 시 바코드 목록이 없으므로 빈 목록으로 전달한다.
            if (barcodes != null) {
                for (Barcode barcode : barcodes) {
                    // Each barcode is converted in the order ML Kit returned them, one BarcodeInfo
                    // per entry.
                    BarcodeInfo info = possObject(barcode);
                    infos.add(info);
                }
            }

            // The list passed here is never null, so the callback can iterate it without checking,
            // then test e for failure.
            callback.onBarcodeInfo(infos, e);
        }
    }

    /**
     * QR 분석 정보를 분석해 BarcodeInfo 객체로 리턴한다.
     * @param barcode QR 코드
     * @return 정보
     */
    private BarcodeInfo possObject(Barcode barcode) {
        Rect bounds = barcode.getBoundingBox();
        // Maps ML Kit's int format code to the library enum.
        BarcodeFormat format = BarcodeFormat.valueOf(barcode.getFormat());

        ContactInfo contactInfo = null;
        if (barcode.getContactInfo() != null) {
            Barcode.PersonName pName = barcode.getContactInfo().getName();
            PersonNameInfo name = null;
            if (pName != null) {
                name = new PersonNameInfo(pName.getFirst(), pName.getFormattedName(), pName.getLast(), pName.getMiddle(),
                        pName.getPrefix(), pName.getPronunciation(), pName.getSuffix());
            }
            // The three lists are created even when ML Kit supplies none, so a built ContactInfo
            // has empty rather than null address, email and phone lists; urls below is forwarded
            // unchanged.
            List<AddressInfo> addressInfos = new ArrayList<>();
            if (barcode.getContactInfo().getAddresses() != null) {
                for (Barcode.Address address : barcode.getContactInfo().getAddresses()) {
                    // ML Kit's int address type is turned into AddressType inside the AddressInfo
                    // constructor.
                    addressInfos.add(new AddressInfo(address.getType(), address.getAddressLines()));
                }
            }
            List<EmailInfo> emailInfos = new ArrayList<>();
            if (barcode.getContactInfo().getEmails() != null) {
                for (Barcode.Email email : barcode.getContactInfo().getEmails()) {
                    emailInfos.add(new EmailInfo(email.getType(), email.getAddress(), email.getBody(), email.getSubject()));
                }
            }

            List<PhoneInfo> phoneInfos = new ArrayList<>();
            if (barcode.getContactInfo().getPhones() != null) {
                for (Barcode.Phone phone : barcode.getContactInfo().getPhones()) {
                    phoneInfos.add(new PhoneInfo(phone.getType(), phone.getNumber()));
                }
            }
            contactInfo = new ContactInfo(name, barcode.getContactInfo().getOrganization(), barcode.getContactInfo().getTitle(),
                    addressInfos, emailInfos, phoneInfos, barcode.getContactInfo().getUrls());
        }

        // The value type is mapped the same way as the format, from ML Kit's int code.
        BarcodeValueType vType = BarcodeValueType.valueOf(barcode.getValueType());


        CalendarEventInfo eventInfo = null;
        if (barcode.getCalendarEvent() != null) {
            Barcode.CalendarDateTime startCdt = barcode.getCalendarEvent().getStart();
            Barcode.CalendarDateTime endCdt = barcode.getCalendarEvent().getEnd();

            // CalendarDateTime 의 월은 1부터, Calendar.MONTH 는 0부터 시작한다.
            cal.set(Calendar.YEAR, startCdt.getYear());
            // For example, a start month of 3 becomes 2, which is Calendar.MARCH.
            cal.set(Calendar.MONTH, startCdt.getMonth() - 1);
            cal.set(Calendar.DAY_OF_MONTH, startCdt.getDay());
            cal.set(Calendar.HOUR_OF_DAY, startCdt.getHours());
            cal.set(Calendar.MINUTE, startCdt.getMinutes());
            cal.set(Calendar.SECOND, startCdt.getSeconds());
            // getTime returns a new Date, so reusing cal for the end time below leaves startDate
            // unchanged.
            Date startDate = cal.getTime();

            // All six fields are overwritten, so nothing from the start time leaks into the end
            // time.
            cal.set(Calendar.YEAR, endCdt.getYear());
            cal.set(Calendar.MONTH, endCdt.getMonth() - 1);
            cal.set(Calendar.DAY_OF_MONTH, endCdt.getDay());
            cal.set(Calendar.HOUR_OF_DAY, endCdt.getHours());
            cal.set(Calendar.MINUTE, endCdt.getMinutes());
            cal.set(Calendar.SECOND, endCdt.getSeconds());
            Date endDate = cal.getTime();

            String description = barcode.getCalendarEvent().getDescription();
            String location = barcode.getCalendarEvent().getLocation();
            String organizer = barcode.getCalendarEvent().getOrganizer();
            String status = barcode.getCalendarEvent().getStatus();
            String summary = barcode.getCalendarEvent().getSummary();

            eventInfo = new CalendarEventInfo(startDate, endDate, description, location, organizer, status, summary);
        }

        DriverLicenseInfo driverLicenseInfo = null;
        if (barcode.getDriverLicense() != null) {
            // The fourteen strings follow DriverLicenseInfo's parameter order; since all are
            // String, a swapped pair would compile and silently mislabel fields.
            driverLicenseInfo = new DriverLicenseInfo(barcode.getDriverLicense().getAddressCity(), barcode.getDriverLicense().getAddressState(),
                    barcode.getDriverLicense().getAddressStreet(), barcode.getDriverLicense().getAddressZip(), barcode.getDriverLicense().getBirthDate(),
                    barcode.getDriverLicense().getDocumentType(), barcode.getDriverLicense().getExpiryDate(), barcode.getDriverLicense().getFirstName(),
                    barcode.getDriverLicense().getGender(), barcode.getDriverLicense().getIssueDate(), barcode.getDriverLicense().getIssuingCountry(),
                    barcode.getDriverLicense().getLastName(), barcode.getDriverLicense().getLicenseNumber(), barcode.getDriverLicense().getMiddleName());
        }

        EmailInfo emailInfo = null;
        if (barcode.getEmail() != null) {
            // The int email type goes through the int constructor, as for contact emails above.
            emailInfo = new EmailInfo(barcode.getEmail().getType(), barcode.getEmail().getAddress(), barcode.getEmail().getBody(), barcode.getEmail().getSubject());
        }

        GeoPointIinfo geoPointIinfo = null;
        if (barcode.getGeoPoint() != null) {
            // Latitude then longitude, passed as ML Kit reports them.
            geoPointIinfo = new GeoPointIinfo(barcode.getGeoPoint().getLat(), barcode.getGeoPoint().getLng());
        }

        PhoneInfo phoneInfo = null;
        if (barcode.getPhone() != null) {
            phoneInfo = new PhoneInfo(barcode.getPhone().getType(), barcode.getPhone().getNumber());
        }

        SmsInfo smsInfo = null;
        if (barcode.getSms() != null) {
            // Message comes before phone number in this call.
            smsInfo = new SmsInfo(barcode.getSms().getMessage(), barcode.getSms().getPhoneNumber());
        }

        UrlBookmarkInfo urlBookmarkInfo = null;
        if (barcode.getUrl() != null) {
            urlBookmarkInfo = new UrlBookmarkInfo(barcode.getUrl().getTitle(), barcode.getUrl().getUrl());
        }
        WiFiInfo wiFiInfo = null;
        if (barcode.getWifi() != null) {
            // ML Kit's int encryption type is mapped inside the WiFiInfo constructor; password
            // precedes ssid.
            wiFiInfo = new WiFiInfo(barcode.getWifi().getEncryptionType(), barcode.getWifi().getPassword(), barcode.getWifi().getSsid());
        }

        // Text, corner points and raw bytes are passed to BarcodeInfo without conversion.
        String displayValue = barcode.getDisplayValue();
        String rawValue = barcode.getRawValue();
        Point[] cornerPoint = barcode.getCornerPoints();
        byte[] rawBytes = barcode.getRawBytes();

        // Positional order here must match the BarcodeInfo constructor, which takes several
        // arguments of the same type.
        return new BarcodeInfo(bounds, format, contactInfo, vType, eventInfo,
                driverLicenseInfo, emailInfo, geoPointIinfo, phoneInfo, smsInfo,
                urlBookmarkInfo, wiFiInfo, displayValue, rawValue, cornerPoint, rawBytes);
    }

    /**
     * callback 변수를 설정힌다.
     * @param callback Callback 변수
     */
    public void setBarcodeCallback(BarcodeCallback callback) {
        // Replaces any earlier callback; scans already running deliver to whichever callback is
        // set when they finish.
        this.callback = callback;
    }
}

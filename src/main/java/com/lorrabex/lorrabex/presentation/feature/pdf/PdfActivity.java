/*
 * Shows a PDF file whose path comes in the launching intent. startActivity stores the file's
 * absolute path under the "extra_string" key, and onCreate reads it back and passes that file to
 * the PDF view to load. The file must still exist at that path when the screen opens.
 */
package com.lorrabex.lorrabex.presentation.feature.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorrabex.lorrabex.R;
import com.lorrabex.lorrabex.presentation.base.BaseActivity;

import java.io.File;

public class PdfActivity extends BaseActivity {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override protected int getContentView() {
        return R.layout.activity_pdf;
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present: without it getStringExtra returns null and the File
        // constructor throws a NullPointerException.
        File file = new File(getIntent().getStringExtra("extra_string"));

        pdfView.fromFile(file)
                .load();
    }

    public static void startActivity(Context context, File file) {
        Intent intent = new Intent(context, PdfActivity.class);
        intent.putExtra("extra_string", file.getAbsolutePath());
        // NO_HISTORY keeps the viewer out of the back stack once the user leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }
}

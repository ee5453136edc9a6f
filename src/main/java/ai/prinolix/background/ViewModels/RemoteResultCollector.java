/*
 * Flow collector that maps a remote download's ResultState onto AllViewModel. Loading posts true
 * to the selected-image LiveData, Valid saves the response body to a file, and Invalid posts the
 * error message to the export result.
 */
package ai.prinolix.background.ViewModels;

import ai.prinolix.adapter.ActivityCallbackAdapter;
import ai.prinolix.adapter.viewholder.AnalyticsLogger;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import okhttp3.ResponseBody;

import vyro.networklibrary.data.remote.models.Invalid;
import vyro.networklibrary.data.remote.models.Loading;
import vyro.networklibrary.data.remote.models.ResultState;
import vyro.networklibrary.data.remote.models.Valid;

public final class RemoteResultCollector implements FlowCollector {
    public final AllViewModel viewModel;
    public final String path;
    public final String folderName;
    public final String fileName;

    @Override
    public final Object emit(Object o, Continuation continuation) {
        ResultState result = (ResultState) o;
        boolean isLoading = result instanceof Loading;
        AllViewModel viewModel = this.viewModel;
        if (isLoading) {

            ((androidx.lifecycle.MutableLiveData) viewModel.getSelectedImageView()).postValue(Boolean.TRUE);
        } else if (result instanceof Valid) {
            String path = this.path;
            String separator = File.separator;
            // The folder and file names are combined with File.separator through the
            // AnalyticsLogger helpers and then passed to saveFile along with the base path.
            String file_dir = AnalyticsLogger.stringBuilderOf(separator).append(folderName).toString();
            String file_path = AnalyticsLogger.stringBuilderOf(separator).append(fileName).toString();

            ResponseBody fileBody = (ResponseBody) ((Valid) result).getData();

            // saveFile is a suspending call; it gets this collector's continuation and an
            // ActivityCallbackAdapter(viewModel, 3).
            Object saveResult = viewModel.filteredImageRepository.saveFile(path, AnalyticsLogger.concat(separator, file_dir), AnalyticsLogger.concat(separator, file_path), fileBody,
                    new ActivityCallbackAdapter(viewModel, 3),
                    continuation);

            // If saving suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so the
            // coroutine resumes when the save ends. Any other result falls through to Unit.
            if (saveResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return saveResult;
            }
        } else if (result instanceof Invalid) {

            ((androidx.lifecycle.MutableLiveData) viewModel.getExportResultView()).postValue(((Invalid) result).getMessage());
        }
        return Unit.INSTANCE;
    }

    public RemoteResultCollector(AllViewModel viewModel, String path, String folderName, String fileName) {
        this.viewModel = viewModel;
        this.path = path;
        this.folderName = folderName;
        this.fileName = fileName;
    }
}

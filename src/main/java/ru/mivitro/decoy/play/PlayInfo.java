package ru.mivitro.decoy.play;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import ru.mivitro.decoy.PlayService;

//Драйвер проигрывания мелодии AIK
public class PlayInfo {

    private final Context context;

    private MediaPlayer Player = null;

    //айди заголовка добычи
    private final int PreyTitleId;

    //заголовок трека
    private final String TrekTitle;

    //айди звука
    private final int TrekId;

    //иконка добычи
    private final int PreyImageId;

    //Когда трек завершил всё своё воспроизведение
    private boolean PlayFinish = false;

    private boolean PlayPause = false;

    private int CurrentTimeDelay = 0;

    public enum TypePlayInfo { Standard, Left, Right }

    // броадкаст об уничтожении плэйера
    private final Intent intentBroadcast = new Intent(PlayService.BROADCAST_ACTION_PLAY_SERVICE);

    PlayInfo(Context context, int PreyImageId, int PreyTitleId, String TrekTitle, int TrekId, TypePlayInfo typePlayInfo)
    {
        this.context = context;
        // Limits the completion broadcast to this app's own package.
        intentBroadcast.setPackage(context.getPackageName());

        //считываем новый звук в проигрыватель
        Player = MediaPlayer.create(context, TrekId);

        //устанавливаем правый/левый канал, если плэйлист AIK
        if (Player != null) switch (typePlayInfo)
        {
            // Left plays on the left channel only, and Right on the right channel only.
            case Left:
                Player.setVolume(1,0);
                break;
            case Right:
                Player.setVolume(0,1);
                break;
            case Standard:
                Player.setVolume(1,1);
                break;
            default:
                break;
        }

        this.PreyImageId = PreyImageId;
        this.PreyTitleId = PreyTitleId;
        this.TrekTitle = TrekTitle;
        this.TrekId = TrekId;

        // ждем, пока плэйер появится, но не более ста попыток
        int c = 0;
        while (Player == null)
        {
            try { Thread.sleep(10); } catch (InterruptedException e) { e.printStackTrace(); }
            if (c > 99) break;
            c++;
        }

        //устанавливаем слушатель завершения проигрывания трека
        if (Player != null) Player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                PlayFinish = true;
            }
        });

        //полюбой - врубаем игру с самого начала
        start();
    }

    //освобождаем плэйер и сообщаем об этом броадкастом
    void Destroy()
    {
        if (Player != null)
            Player.release();
        Player = null;

        // Sent on every call, even when the player was already released. The same intent is
        // reused, so its extras are overwritten each time.
        intentBroadcast.putExtra(PlayService.PARAM_STATUS, PlayService.STATUS_COMPLETION);
        intentBroadcast.putExtra(PlayService.ID_TRACK, TrekId);
        context.sendBroadcast(intentBroadcast);
    }

    //метод исключительно для проверки с чем был скормлен конструктор
    //только для создания\уничтожения в очереди плейлиста trek - trek
    boolean EqualsTrek(int Id)
    {
        return Id == this.TrekId;
    }

    //для зацикливания плэйлиста: если трек доиграл и прошло IntervalPlay тиков,
    //запускаем его сначала
    void AutoPlay (int IntervalPlay)
    {
        // The delay counts only calls made after the track finished. IntervalPlay 0 restarts on
        // the first such call, and 2 restarts on the third (0, 1, then 2<=2).
        if (PlayFinish)
            if (IntervalPlay <= CurrentTimeDelay)
            {
                PlayFinish = false;
                // MediaPlayer.start after playback has completed plays again from the beginning.
                start();
                CurrentTimeDelay = 0;

            }
            else
                CurrentTimeDelay++;
    }

    //устанавлизаем флаг паузы и ставим проигрыватель на паузу
    public void pause()
    {
        if (Player == null) return;
        try
        {
            // The flag is set even when the player was not playing. An exception leaves PlayPause
            // unchanged.
            if (Player.isPlaying())
                Player.pause();
            PlayPause = true;
        }
        catch (Exception e){}
    }

    //убираем флаг паузы и запускаем проигрыватель
    public void start()
    {
        if (Player == null) return;
        try
        {
            Player.start();
            PlayPause = false;
        }
        catch (Exception e){}
    }

    //гет\сет
    public MediaPlayer getPlayer() {
        return Player;
    }

    int getTrekId() {
        return TrekId;
    }

    public int getPreyTitleId() { return PreyTitleId; }

    public String getTrekTitle() {
        return TrekTitle;
    }

    boolean isPlayFinish() {
        return PlayFinish;
    }

    public int getPreyImageId() {
        return PreyImageId;
    }

    public boolean isPlayPause() {
        return PlayPause;
    }


}

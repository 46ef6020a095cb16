package ru.mivitro.decoy.play;

import android.content.Context;

import ru.mivitro.decoy.R;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.decoy.expert.ExpertTitle;

//Драйвер проигрывания экспертного листа. Трек с именем "PAUSE" считается паузой,
//для него плэйер не создается. В целом, драйвер работает примерно так же, как PlayData
public class PlayExpert {

    //настройки циклического проигрывания и число повторений
    private boolean Loop = false;
    /**
     * Remaining plays of the current record, counting the one in progress. A value of 1 means the
     * record advances after this play. PAUSE records always use 1.
     */
    private int CountTrackRepeat = 1;

    // время на паузу между треками
    private int IntervalBetweenTrack = 0;

    //флаг паузы
    private boolean PauseTrack = false;

    /**
     * Resource ids shown for the current record. A PAUSE record uses the banner and action icon
     * instead of the prey's images.
     */
    private int CurrentPreyImgId;

    private int CurrentPreyIconId;

    //Заголовок текущего проигрываемого трека
    private String CurrentTrackTitle;

    //флаг завершения воспроизведения последего трека в плэйлисте
    private boolean FinishAll = false;

    //Активированная(показанная на экран) ли страница
    private boolean Active = false;

    // пауза, поставленная извне (PauseAll), пока она стоит, проверки не выполняются
    private boolean ExternalPauseTrack = false;

    //текущий заголовок, воспроизводимая схема
    private ExpertTitle ExTitle;

    //экземляр, воспроизводимой мелодии
    private PlayInfo PlayerEx;

    // текущая запись экспертного листа
    private ExpertData ExCurrentData;
    private Context context;
    private PlayInfo.TypePlayInfo typePlayInfo;

    public PlayExpert(Context context, PlayInfo.TypePlayInfo typePlayInfo)
    {
        this.context = context;
        this.typePlayInfo = typePlayInfo;
    }

    //переход на другую схему в эксперте для воспроизведения
    //уничтожаем текущий плэйер, создаем заголовок схемы и начинаем с первого трека
    public void NewListPlay (long IdExTitle, String Description)
    {
        Active = true;
        if (PlayerEx != null)
            PlayerEx.Destroy();
        ExTitle = new ExpertTitle(IdExTitle, Description);
        // Id 0 serves as the position before the first record, so the list starts from its first
        // track.
        ExCurrentData = GetNext(0);
        ReInitialExPlay();
    }

    //повторить воспроизведение того плейлиста,
    //который до этого уже воспроизводился
    public void RePlay()
    {
        // RePlay reuses ExTitle, so NewListPlay must have run first.
        Active = true;
        FinishAll = false;
        ExCurrentData = GetNext(0);
        ReInitialExPlay();
    }

    //подготовка плэйера под текущую запись экспертного листа
    private void ReInitialExPlay ()
    {
        //читаем весь объект и разъединяем на определенные нужные переменные
        //интервал между треками, число повторений у трека
        IntervalBetweenTrack = ExCurrentData.getPauseBetweenTrack();
        // Only a record named exactly "PAUSE" gets no player. Its getPauseBetweenTrack value is
        // then counted down as silence.
        if (!ExCurrentData.getNameTrack().equals("PAUSE"))
        {
            PauseTrack = false;
            CountTrackRepeat = ExCurrentData.getCountRepeat();
            if (PlayerEx != null)
            {
                PlayerEx.Destroy();
                PlayerEx = null;
            }
            //читаем данные об AIK звуке по его имени и потом делаем из них PlayINFO
            SoundClass st = DataSound.GetTrack(context, ExCurrentData.getNameTrack());
            // The image and title arguments are left empty. The displayed title and images are
            // kept in this class from DataPrey instead.
            PlayerEx = new PlayInfo(context, 0, 0, "", st.getIdSound(), typePlayInfo);
            PlayerEx.AutoPlay(0);
            // The title is shown as "<main prey title> : <sound title>".
            CurrentTrackTitle = DataPrey.GetMainTitle(context, st.getIdTitlePrey()) + " : " + st.getTitleSound(context);
            CurrentPreyImgId = DataPrey.GetIdBigImage(context, st.getIdTitlePrey());
            CurrentPreyIconId = DataPrey.GetIdSmallImage(context, st.getIdTitlePrey());
        }
        //если же имеем паузу, то плэйер не нужен
        else
        {
            CountTrackRepeat = 1;
            if (PlayerEx != null) PlayerEx.Destroy();
            PlayerEx = null;
            PauseTrack = true;
            CurrentTrackTitle = context.getString(R.string.txt_pause);
            CurrentPreyImgId = R.mipmap.ic_banner;
            CurrentPreyIconId = R.mipmap.ic_state_action;
        }
    }

    //высвобождаем проигрыватель, если он есть
    public void Destroy()
    {
        if (PlayerEx == null)
            return;
        PlayerEx.Destroy();
    }

    //запустить на проигрывание
    public void StartAll()
    {
        if (PlayerEx == null) return;
        PlayerEx.start();
        ExternalPauseTrack = false;
    }

    //поставить на паузу
    public void PauseAll()
    {
        // With no player, as during a PAUSE record, the external pause flag is not set, so the
        // silence countdown keeps running.
        if (PlayerEx == null) return;
        PlayerEx.pause();
        ExternalPauseTrack = true;
    }

    //если не стоит внешняя пауза,
    //проверяем паузу между треками и окончание трека
    public void CheckPlayNextOrFinish()
    {
        // Each call is one tick, and every countdown below counts calls. While an external pause
        // is set, nothing advances.
        if (ExternalPauseTrack)
            return;

        //обрабатываем ту паузу, которая между треками, если она активировалась
        if (PauseTrack)
        {
            // A PAUSE with interval N advances on the (N+1)-th call. For example, N=2 goes 2→1→0
            // and then advances.
            if (IntervalBetweenTrack <= 0)
            {
                PauseTrack = false;
                checkIsFinish();
            }
            else
                IntervalBetweenTrack--;
        }

        //если проигрыватель есть и мы доиграли трек, то или возвращаем его на прокрутку
        //или обрабатаывем паузу между треками, если она есть
        if (PlayerEx == null)
            return;

        if (PlayerEx.isPlayFinish())
        {
            // The last repeat advances at once. The interval only separates repeats of the same
            // record, not the last play from the next record.
            if (CountTrackRepeat <= 1) {
                checkIsFinish();
                return;
            }

            //трек доиграл до самого конца, но ему еще и паузы нужно выдержать
            if (IntervalBetweenTrack <= 0)
            {
                // The interval is reset for the next gap. Example: 3 repeats with interval 2 go
                // 2→1→0 after each finish, and the third call restarts. After the 3rd play the
                // record ends.
                IntervalBetweenTrack = ExCurrentData.getPauseBetweenTrack();
                CountTrackRepeat--;

                //если плэйер есть, то проиграть его в следующий раз
                if (PlayerEx != null)
                    PlayerEx.AutoPlay(0);
            }
            //но если дожидаемся паузу, то ждем
            else
                IntervalBetweenTrack--;
        }
    }

    /**
     * Moves to the next record, or wraps to the first when Loop is set. Otherwise it sets
     * FinishAll and leaves the last record current.
     */
    private void checkIsFinish()
    {
        //если текущий трек в списке БД не послдений, то играем дальше
        if (!IsLast(ExCurrentData.getID()))
        {
            ExCurrentData = GetNext(ExCurrentData.getID());
            ReInitialExPlay();
        }
        //если он действительно последний,
        //и мы не зациклили плэйлист, отключаемся,
        //а если зациклили плэйлист, то грузим самый первый!!!
        else
            if (Loop)
            {
                ExCurrentData = GetNext(0);
                ReInitialExPlay();
            }
            else
                FinishAll = true;
    }

    private boolean IsLast(long CurrentId)
    {
        long MaxID;
        DBConnector db = new DBConnector(context);
        MaxID = db.getLastInList(ExTitle.getID());
        // A result of -1 from getLastInList is treated as the end of the list.
        if (MaxID == -1) return true;

        return (CurrentId == MaxID);
    }

    private boolean IsFirst(long CurrentId)
    {
        long MinID;
        MinID = new DBConnector(context).getFirstInList(ExTitle.getID());
        return (CurrentId == MinID);
    }

    private ExpertData GetNext(long CurrentId)
    {
        DBConnector db = new DBConnector(context);

        return db.selectNextTrack(ExTitle.getID(), CurrentId);
    }

    //гет\сет
    public boolean isFinishAll() {
        return FinishAll;
    }

    public boolean isLoop()
    {
        return Loop;
    }

    public void setLoop(boolean loop) {
        Loop = loop;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public ExpertTitle getExTitle() {
        return ExTitle;
    }

    public String getCurrentTrackTitle() {
        return CurrentTrackTitle;
    }

    public int getCurrentPreyImgId() {
        return CurrentPreyImgId;
    }

    public int getCurrentPreyIconId() {
        return CurrentPreyIconId;
    }

    public boolean isPauseTrack() {
        return PauseTrack;
    }

    public boolean isPlayPause() {
        // Returns false when there is no player, including during a PAUSE record.
        if (PlayerEx == null)
            return false;
        else
            return PlayerEx.isPlayPause();
    }

}

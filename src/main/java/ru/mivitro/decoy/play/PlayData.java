package ru.mivitro.decoy.play;

import android.content.Context;

import java.util.ArrayList;

//Драйвер одновременного проигрывания плейлиста звуков,
//позволяет добавлять треки в проигрывание, ставить на паузу, перезапускать и выключать проигрывание
public class PlayData {

    private Context context;

    private ArrayList<PlayInfo> Players;

    //Зациклен ли плейлист
    private boolean Loop = false;

    //Интервал между треками, если плейлист зациклен
    private int IntervalPlay = 1;

    //если треков больше одного, играть строго по очереди?
    private boolean Delay = false;

    //максимальное число одновременно проигрываемых треков
    //по-умолчанию только один, для плейлиста трек - трек нужно указать больше единицы
    private int MaxCountPlayTrek = 1;

    //если все треки в плейлисте завершили воспроизведение,
    //то Эта переменная становится Истина
    private boolean FinishAll = false;

    //Активированная(показанная на экран) ли страница
    private boolean Active = false;

    public PlayData(Context context)
    {
        this.context = context;
        Players = new ArrayList<PlayInfo>();
    }


    //Пользователь нажал на кнопку "Плэй" в пеливрей,
    //Тогда проверяем всех проигрывающих и сравниваем их трек Id с тем, что передали в этот метод
    //если такой трек (треки) есть, то выключаем его.
    //Если нет, и мы не превысили максимальное число одновременно воспроизводимых треков
    //То добавляем.
    //А если и превысили... то добавляем, а самый первый в списке прекращаем воспроизведение
    public void NewAction (int PreyImageId, int PreyTitleId, String TrekTitle, int TrekId)
    {
        boolean Add = true;

        for (int i = 0; i < Players.size(); i++)
        {
            if (Players.get(i).EqualsTrek(TrekId))
            {
                RemoveItem(i);
                Add = false;
            }
        }

        if (Add)
        {
            FinishAll = false;
            if (Players.size() < MaxCountPlayTrek)
                Players.add(new PlayInfo(context, PreyImageId, PreyTitleId, TrekTitle, TrekId, PlayInfo.TypePlayInfo.Standard));
            else
            {
                RemoveItem (0);
                Players.add(new PlayInfo(context, PreyImageId, PreyTitleId, TrekTitle, TrekId, PlayInfo.TypePlayInfo.Standard));
            }
        }
    }

    private void RemoveItem(int i)
    {
        if (Players.size() > i) {
            Players.get(i).Destroy();
            try { Players.remove(i); } catch (RuntimeException ex) {}
        }
    }

    public void Destroy()
    {
        int i = 0;
        while (i < Players.size())
        {
            Players.get(i).Destroy();
            i++;
        }
    }

    //пользователь зашел и тут же начал проигрывание. Запускаем
    public void StartAll()
    {
        int i = 0;
        if (Players.size() == 0) return;
        while (i < Players.size())
        {
            Players.get(i).start();
            i++;
        }
    }

    //пользователь ушел со страницы или сам нажал паузу - пауза)
    public void PauseAll()
    {
        int i = 0;
        if (Players.size() == 0) return;
        while (i < Players.size())
        {
            Players.get(i).pause();
            i++;
        }
    }

    //проверяем все Плэйеры в плейлисте:
    //если включен циклический режим, доигравшие треки перезапускаются через IntervalPlay,
    //иначе доигравшие треки удаляются из плейлиста
    public void CheckAutoPlayOrRelays()
    {
        if (Players.size() == 0)
            return;

        for (int i = Players.size()-1; i >= 0; i--)
        {
            if (Loop)
                Players.get(i).AutoPlay(IntervalPlay);
            else
                if (Players.get(i).isPlayFinish())
                    RemoveItem(i);
        }

        if (Players.size() == 0)
            FinishAll = true;
    }


    public int Count()
    {
        return Players.size();
    }

    //айди звуков, которые сейчас проигрываются
    public int[] GetIdTreks ()
    {
        int Count = Players.size();
        int[] IntArray = new int[Count];
        int i = 0;

        while (i < Count)
        {
            IntArray[i] = Players.get(i).getTrekId();
            i++;
        }
        return IntArray;
    }

    //стоит ли на паузе плэйлист
    //по любому интересуемся первым треком, который добавлен и...
    //Если его определить на паузу, значит плэйлист на паузе и тд
    public boolean isPaused()
    {
        if (Players.size() == 0)
            return false;
        else
            return Players.get(0).isPlayPause();
    }

    //сигнал завершения воспроизведения треков плэйлиста
    public boolean isFinishAll()
    {
        return FinishAll;
    }

    //гет\сет
    public boolean isLoop() {
        return Loop;
    }

    public void setLoop(boolean loop) {
        Loop = loop;
    }

    public int getIntervalPlay() {
        return IntervalPlay;
    }

    public void setIntervalPlay(int intervalPlay) {
        IntervalPlay = intervalPlay;
    }

    public boolean isDelay() {
        return Delay;
    }

    public void setDelay(boolean delay) {
        Delay = delay;
    }

    public int getMaxCountPlayTrek() {
        return MaxCountPlayTrek;
    }

    //пользователь выбрал новый максимум для воспроизводимых одновременно треков
    //и если новый максимум меньше прошлого, проверяем массив плэйеров
    //и если там сейчас играет треков больше, чем разрешено
    //скидываем лишних (самых старых)
    public void setMaxCountPlayTrek(int maxCountPlayTrek) {
        if (maxCountPlayTrek == this.MaxCountPlayTrek)
            return;

        if ( (maxCountPlayTrek < this.MaxCountPlayTrek) && (Players.size() > maxCountPlayTrek) )
        {
            int CountToRemove = Players.size() - maxCountPlayTrek;
            do
            {
                RemoveItem(0);
                CountToRemove--;
            } while (CountToRemove != 0);
        }

        this.MaxCountPlayTrek = maxCountPlayTrek;
    }

    public ArrayList<PlayInfo> getPlayers() {
        return Players;
    }

    public boolean isActive() {
        return Active;
    }

    public void setActive(boolean active) {
        Active = active;
    }
}
